/*
 * Session-scoped bean behind the person and position screens, delegating storage and queries to
 * PersonAgendaLocal. The create and edit actions load a Customer or Employee into editedPerson
 * plus the matching typed field, then return the outcome of that form. The save actions persist
 * the typed field. Positions follow the same pattern through the position field, and
 * assignPosition links editedEmployee to it. The select-item getters wrap query results for
 * drop-downs, whose entity values the converters turn into ids.
 */
package pridaTo.managedBeans;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.ejb.EJB;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.model.SelectItem;
import javax.jws.WebService;

import persistence.jpa.entities.Address;
import persistence.jpa.entities.Customer;
import persistence.jpa.entities.Employee;
import persistence.jpa.entities.Person;
import persistence.jpa.entities.Position;

import sessionBeans.PersonAgendaLocal;

@ManagedBean
@SessionScoped
@WebService
public class PersonAgendaMB {
	protected @EJB PersonAgendaLocal agenda;
	
	protected Position position; 
	
	protected Person editedPerson;
	protected Customer editedCustomer;
	protected Employee editedEmployee;
	
	protected List<Position> roles= new ArrayList<Position>();
	
	public List<Position> getRoles(){
		return roles;
	}
	
	public void setRoles(List<Position> roles){
		this.roles= roles;
	}
	
	public String checkInstalled() {
		agenda.checkInstalled();
		return "";
	}
	
	public Person getEditedPerson() {
		return editedPerson;
	}

	public void setEditedPerson(Person editedPerson) {
		this.editedPerson = editedPerson;
	}
	
	public String createCustomer(){
		Customer c= new Customer();
		c.setAddress(new Address());
		editedCustomer=c;
		// Both fields refer to the same new object, so edits made through editedPerson are the
		// ones saveCustomer stores via editedCustomer.
		editedPerson=c;
		return "editCustomer";
	}
	
	public String createEmployee(){
		Employee e= new Employee();
		e.setAddress(new Address());
		setEditedPerson(e);
		setEditedEmployee(e);
		return "editEmployee";
	}

	public String saveEmployee(){
		// The employee returned by the session bean replaces the edited one, so the bean keeps the
		// stored instance.
		editedEmployee=agenda.saveEmployee(editedEmployee);
		return "listPersons";
	}

	public String saveCustomer(){
		editedCustomer= agenda.saveCustomer(editedCustomer);
		return "listPersons";
	}
	
	public Customer getEditedCustomer() {
		return editedCustomer;
	}

	public void setEditedCustomer(Customer editedCustomer) {
		this.editedCustomer = editedCustomer;
	}

	public Employee getEditedEmployee() {
		return editedEmployee;
	}

	public void setEditedEmployee(Employee editedEmployee) {
		this.editedEmployee = editedEmployee;
	}

	public Collection<Person> getAllPersons(){
		// Fixed query windows apply here: the first 100 persons, and below up to 50000 employees
		// and 100 positions.
		return agenda.getAllPersons(0, 100, true);
	}
	
	public Collection<Employee> getAllEmployees(){
		return agenda.getAllEmployees(0, 50000, true);
	}
	
	public Position getPosition() {
		// The position is created lazily so that form bindings never see null. As a result,
		// savePosition and assignPosition use a blank Position when none was set.
		if (position == null){
			position= new Position();
		}
		return position;
	}

	public void setPosition(Position position) {
		this.position = position;
	}

	public String savePosition(){
		Position p= getPosition();
		agenda.savePosition(p);
		return "/listPositions";
	}
	
	public Collection<Position> getAllPositions(){
		return agenda.getAllPositions(0, 100, true);
	}

	public String editPosition(Position p){
		setPosition(p);
		return "editPosition";
	}
	
	public String editPerson(Person p){
		// Dispatches by runtime type, and a Person that is neither an Employee nor a Customer
		// yields an empty outcome.
		if (p instanceof Employee){
			return editEmployee((Employee)p);
		}else if (p instanceof Customer){
			return editCustomer((Customer)p);
		}else {
			return "";
		}
	}
	
	public String editEmployee(Employee e){
		// The employee is reloaded by id with true passed, instead of using the row object, so the
		// form edits the instance returned by the session bean.
		e = agenda.getEmployeeById(e.getId(), true);
		setEditedEmployee(e);
		setEditedPerson(e);
		return "editEmployee";
	}
	
	public String editCustomer(Customer c){
		setEditedCustomer(c);
		setEditedPerson(c);
		return "/secured/editCustomer";
	}
	
	public String newPosition(){
		Position p= new Position();
		setPosition(p);
		return "editPosition";
	}
	
	public List<SelectItem> getAllPositionsASSelectItem(){
		Collection<Position> allPos= getAllPositions();
		ArrayList<SelectItem> selItems= new ArrayList<SelectItem>(allPos.size());
		for (Position p: allPos){
			selItems.add(new SelectItem(p, p.getName()));
		}
		return selItems;
	}
	
	public List<SelectItem> getAllEmployeesASSelectItem(){
		Collection<Employee> allEmp= getAllEmployees();
		ArrayList<SelectItem> selItems= new ArrayList<SelectItem>(allEmp.size());
		for (Employee e: allEmp){
			// The label is the name and surname separated by a space, e.g. name A and surname B
			// give "A B"; a null name prints as "null".
			selItems.add(new SelectItem(e, new StringBuilder(String.valueOf(e.getName())).append(" ").append(e.getSurename() ).toString() ));
		}
		return selItems;
	}
	
	public String assignPosition(){
		// Works on whatever employee and position the bean currently holds from earlier edit
		// actions.
		agenda.assign(getEditedEmployee(), getPosition());
		return "/secured/listPersons";
	}
	
	public boolean isCustomer(Person p){
		return p instanceof Customer;
	}

	public boolean isEmployee(Person p){
		return p instanceof Employee;
	}
}
