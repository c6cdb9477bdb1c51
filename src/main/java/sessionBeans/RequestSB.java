/*
 * Stateless session bean for requests and their comments. Saves, searches and lookups go to DAOs
 * from a DaoFactory built in init around the injected EntityManager. Unlike the other beans, init
 * runs no install check. getRequestFor reads through the EntityManager directly and returns a
 * different list depending on whether the person is a customer or an employee.
 */
package sessionBeans;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import persistence.jpa.dao.DaoFactory;
import persistence.jpa.entities.Comment;
import persistence.jpa.entities.Customer;
import persistence.jpa.entities.Employee;
import persistence.jpa.entities.Person;
import persistence.jpa.entities.Request;

@Stateless
public class RequestSB implements RequestSBLocal
{
	@PersistenceContext
	protected EntityManager em;
	protected DaoFactory dao;

	@PostConstruct
	public void init()
	{
		dao = DaoFactory.getInstance(em);
	}

	@Override
	public List<Comment> searchInComments(String text)
	{
		return dao.getCommentDao().searchInComments(text);
	}

	@Override
	public Request saveRequest(Request request)
	{
		return dao.getRequestDao().save(request);
	}

	@Override
	public Comment saveCommnet(Comment comment)
	{
		return dao.getCommentDao().saveCommnet(comment);
	}

	@Override
	public List<Request> getAllRequests(int index, int length)
	{
		return dao.getRequestDao().getAll(index, length);
	}

	@Override
	public Request getRequestById(Long id)
	{
		return dao.getRequestDao().find(id);
	}

	@Override
	public Comment getCommentById(Long id)
	{
		return dao.getCommentDao().find(id);
	}

	@Override
	public List<Request> getRequestFor(Person person)
	{
		// find loads the person's stored state, so its lazy lists can load and the passed, possibly
		// stale copy writes nothing back.
		person = em.find(Person.class, person.getId());
		// A customer gets the requests it wrote, the list mapped by Request.autor.
		if (person instanceof Customer)
		{
			Customer c = (Customer) person;
			// size() loads the lazy list before return, so the caller can read it after the
			// persistence context closes.
			c.getRequests().size();
			return c.getRequests();
		}
		else if (person instanceof Employee)
		{
			// An employee gets the requests assigned to it instead.
			Employee e = (Employee) person;
			// Same forced load as for customers, here on the assigned-requests list.
			e.getAssignedRequests().size();
			return e.getAssignedRequests();
		}
		// Any other kind of Person gets null, not an empty list.
		return null;
	}

	@Override
	public List<Request> getUnassignedRequest()
	{
		return dao.getRequestDao().getUnassignedRequests();
	}

	@Override
	public Request loadDiscusion(Request request)
	{
		// The discussion is loaded through the factory itself, not through one of its DAOs.
		return dao.loadDiscusion(request);
	}
}
