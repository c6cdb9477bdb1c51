/*
 * Local business view of the person agenda: listing, saving and looking up persons, customers,
 * employees and positions, login, the install check, and assigning employees to positions.
 * PersonAgendaSB implements it by delegating each call to a DAO.
 */
package sessionBeans;

import java.util.Collection;
import java.util.List;

import javax.ejb.Local;

import persistence.jpa.entities.Customer;
import persistence.jpa.entities.Employee;
import persistence.jpa.entities.Person;
import persistence.jpa.entities.Position;

@Local
public interface PersonAgendaLocal
{
	/**
	 * index and length pick the first result and the number of results, the same pair CompanySB
	 * passes as 0 and Integer.MAX_VALUE to read everything.
	 */
	public Collection<Person> getAllPersons(int index, int length, boolean initPositionList);

	public List<Customer> getAllCustomers(int index, int length);

	public List<Employee> getAllEmployees(int index, int length, boolean initPositionList);

	public Employee getEmployeeById(Long id);

	/**
	 * In PersonAgendaSB this overload loads the position list whatever the flag says.
	 */
	public Employee getEmployeeById(Long id, boolean initPositionList);

	public Customer saveCustomer(Customer customer);

	public Employee saveEmployee(Employee employee);

	public void savePosition(Position position);

	public Collection<Position> getAllPositions(int startIndex, int length, boolean initStaffList);

	public Position getPositionById(Long id);

	public Person login(String userName, String passwd);

	public void checkInstalled();

	public void assign(Employee e, Position p);

	public Person getPersonById(Long id);
}
