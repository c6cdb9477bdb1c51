package sessionBeans;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;

/**
 * Joins the session beans as the server does, on the test persistence unit: one EntityManager for
 * all (DaoFactory keeps the first one), each call of a bean in a transaction of its own, after which
 * the entities it returns are detached.
 */
public class TestContainer
{
	/**
	 * Static, so every test in the JVM shares this EntityManager and the data left in it.
	 */
	public static final EntityManager em = Persistence.createEntityManagerFactory("pridato-test")
		.createEntityManager();

	public static PersonAgendaLocal personAgenda() throws Exception
	{
		PersonAgendaSB sb = new PersonAgendaSB();
		sb.em = em;
		return bean(PersonAgendaLocal.class, sb, sb::init);
	}

	public static CompanySBLocal companySB() throws Exception
	{
		CompanySB sb = new CompanySB();
		sb.em = em;
		return bean(CompanySBLocal.class, sb, sb::init);
	}

	public static RequestSBLocal requestSB() throws Exception
	{
		RequestSB sb = new RequestSB();
		sb.em = em;
		return bean(RequestSBLocal.class, sb, sb::init);
	}

	public static <T> T inTransaction(Callable<T> work) throws Exception
	{
		em.getTransaction().begin();
		try
		{
			T result = work.call();
			em.getTransaction().commit();
			return result;
		}
		catch (InvocationTargetException e)
		{
			// Rethrows the bean's own exception instead of the reflective wrapper.
			throw (Exception) e.getCause();
		}
		finally
		{
			// Rolls back anything not committed, so the next begin finds no active transaction.
			if (em.getTransaction().isActive())
			{
				em.getTransaction().rollback();
			}
			// Clearing detaches all loaded entities, so nothing stays cached from one call to the
			// next.
			em.clear();
		}
	}

	private static <T> T bean(Class<T> local, Object sb, Runnable postConstruct) throws Exception
	{
		// Runs the bean's init once, in its own transaction, before the bean is handed out.
		inTransaction(() ->
		{
			postConstruct.run();
			return null;
		});
		return local.cast(Proxy.newProxyInstance(local.getClassLoader(), new Class<?>[]
		{
			local
		}, (proxy, method, args) -> inTransaction(() -> method.invoke(sb, args))));
	}
}
