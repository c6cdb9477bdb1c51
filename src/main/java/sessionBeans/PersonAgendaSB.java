/*
 * Stateless session bean that implements the person agenda by passing each call to a DAO obtained
 * from a DaoFactory. The factory is built once per bean instance from the injected EntityManager.
 * The install check runs both on bean creation and whenever a caller invokes it. Only
 * getEmployeeById with a flag does any work of its own beyond delegating.
 */
package sessionBeans;

import java.util.Collection;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import persistence.jpa.dao.DaoFactory;
import persistence.jpa.entities.Customer;
import persistence.jpa.entities.Employee;
import persistence.jpa.entities.Person;
import persistence.jpa.entities.Position;

@Stateless
public class PersonAgendaSB implements PersonAgendaLocal
{
	@PersistenceContext
	protected EntityManager em;
	protected DaoFactory dao;

	/**
	 * PostConstruct runs after injection, so em is set; unlike CompanySB, init has no transaction
	 * attribute, and it repeats the install check for every bean instance the container creates.
	 */
	@PostConstruct
	public void init()
	{
		dao = DaoFactory.getInstance(em);
		checkInstalled();
	}

	@Override
	public Collection<Person> getAllPersons(int index, int length, boolean initPositionList)
	{
		return dao.getPersonDao().getAllPersons(index, length, initPositionList);
	}

	@Override
	public void savePosition(Position position)
	{
		dao.getPositionDao().saveEntity(position);
	}

	@Override
	public Collection<Position> getAllPositions(int startIndex, int length, boolean initStaffList)
	{
		return dao.getPositionDao().getAllPositions(startIndex, length, initStaffList);
	}

	@Override
	public Person login(String userName, String passwd)
	{
		return dao.getPersonDao().login(userName, passwd);
	}

	@Override
	public void checkInstalled()
	{
		dao.getPersonDao().checkInstalled();
	}

	@Override
	public List<Customer> getAllCustomers(int index, int length)
	{
		// Customers take no position flag, so only the index and length are passed on.
		return dao.getCustomerDao().getAll(index, length);
	}

	@Override
	public List<Employee> getAllEmployees(int index, int length, boolean initPositionList)
	{
		return dao.getEmployeeDao().getAllEmployees(index, length, initPositionList);
	}

	@Override
	public Customer saveCustomer(Customer customer)
	{
		return dao.getCustomerDao().saveCustomer(customer);
	}

	@Override
	public Employee saveEmployee(Employee employee)
	{
		return dao.getEmployeeDao().saveEmployee(employee);
	}

	@Override
	public Employee getEmployeeById(Long id)
	{
		// Returns the employee without touching its positions.
		return dao.getEmployeeDao().find(id);
	}

	/**
	 * initPositionList is never read; positions are always loaded.
	 */
	@Override
	public Employee getEmployeeById(Long id, boolean initPositionList)
	{
		Employee e = dao.getEmployeeDao().find(id);
		// size() makes the positions collection be read while this call's persistence context is
		// still open, so the caller can use it after the employee is returned.
		e.getPositions().size();
		return e;
	}

	@Override
	public Position getPositionById(Long id)
	{
		return dao.getPositionDao().find(id);
	}

	@Override
	public void assign(Employee e, Position p)
	{
		dao.getPositionDao().assign(e, p);
	}

	@Override
	public Person getPersonById(Long id)
	{
		return dao.getPersonDao().find(id);
	}
}
