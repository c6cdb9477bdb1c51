/*
 * Drives the PersonAgendaMB and CompanyMB managed beans the way the JSF pages do, with their
 * session bean fields set to TestContainer proxies. Each test checks the navigation outcomes and
 * what is read back from the database. All tests share one database, so lookups go by a name or
 * surename the test sets itself, and returned entities are detached copies compared by id.
 */
package pridaTo.managedBeans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Optional;

import javax.faces.model.SelectItem;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;

import org.junit.Before;
import org.junit.Test;

import persistence.jpa.entities.Company;
import persistence.jpa.entities.Customer;
import persistence.jpa.entities.Employee;
import persistence.jpa.entities.Person;
import persistence.jpa.entities.Position;
import sessionBeans.TestContainer;

public class AgendaBeansTest
{
	private final PersonAgendaMB agendaMB = new PersonAgendaMB();
	private final CompanyMB companyMB = new CompanyMB();

	/**
	 * Fresh beans before each test; CompanyMB is given the agenda bean it works with.
	 */
	@Before
	public void inject() throws Exception
	{
		agendaMB.agenda = TestContainer.personAgenda();
		companyMB.companySBLocal = TestContainer.companySB();
		companyMB.setAgendaMB(agendaMB);
	}

	@Test
	public void savedCompanyIsOfferedForSelection() throws Exception
	{
		Company acme = saveCompany("Acme Ltd");
		SelectItem item = companyMB.getAllCompaniesAsSelectItems().stream()
			.filter(i -> acme.equals(i.getValue())).findFirst().get();
		// The label is the company name followed by its address's toString in parentheses.
		assertEquals("Acme Ltd(Main 1, Brno 60200, CZ)", item.getLabel());
	}

	@Test
	public void customerSavedWithCompanyIsListed() throws Exception
	{
		Company company = saveCompany("Customer's company");
		assertEquals("editCustomer", agendaMB.createCustomer());
		agendaMB.getEditedPerson().setSurename("Listed");
		agendaMB.getEditedCustomer().setCompany(company);
		assertEquals("listPersons", agendaMB.saveCustomer());
		assertNotNull(agendaMB.getEditedCustomer().getId());

		Person listed = find(agendaMB.getAllPersons(), "Listed").get();
		assertTrue(agendaMB.isCustomer(listed));
		assertEquals(company, ((Customer) listed).getCompany());
	}

	@Test
	public void employeeIsSavedWithBirthDate() throws Exception
	{
		Date birth = new Date(0);
		agendaMB.createEmployee();
		agendaMB.getEditedPerson().setSurename("Born");
		// @Temporal(DATE) keeps only the day, so the year is what gets checked after reading it
		// back.
		agendaMB.getEditedPerson().setDateOfBirth(birth);
		agendaMB.saveEmployee();
		assertNotNull(agendaMB.getEditedEmployee().getId());

		Person saved = find(agendaMB.getAllPersons(), "Born").get();
		assertTrue(agendaMB.isEmployee(saved));
		Calendar c = Calendar.getInstance();
		c.setTime(saved.getDateOfBirth());
		assertEquals(1970, c.get(Calendar.YEAR));
	}

	@Test
	public void assignedPositionListsTheEmployeeInItsStaff() throws Exception
	{
		agendaMB.createEmployee();
		agendaMB.getEditedPerson().setSurename("Assigned");
		agendaMB.saveEmployee();
		agendaMB.newPosition();
		agendaMB.getPosition().setName("Tester");
		assertEquals("/listPositions", agendaMB.savePosition());

		// the pages choose both from their select lists
		agendaMB.setEditedEmployee((Employee) find(agendaMB.getAllEmployees(), "Assigned").get());
		agendaMB.setPosition((Position) agendaMB.getAllPositionsASSelectItem().stream()
			.filter(i -> "Tester".equals(i.getLabel())).findFirst().get().getValue());
		assertEquals("/secured/listPersons", agendaMB.assignPosition());

		Position tester = agendaMB.getAllPositions().stream().filter(p -> "Tester".equals(p.getName())).findFirst()
			.get();
		// Staffs is the inverse side, so it shows the employee only because the positions are read
		// back after assignPosition stored the employee's list.
		assertEquals("Assigned", tester.getStaffs().get(0).getSurename());
	}

	@Test
	public void personsMarshalAsTheSoapEndpointAnswers() throws Exception
	{
		agendaMB.createCustomer();
		agendaMB.saveCustomer();
		// Employee and Customer are given to the context so that persons of either subclass can be
		// written under the declared Person type.
		Marshaller marshaller = JAXBContext.newInstance(Employee.class, Customer.class).createMarshaller();
		StringWriter xml = new StringWriter();
		for (Person p : agendaMB.getAllPersons())
		{
			marshaller.marshal(new JAXBElement<>(new QName("return"), Person.class, p), xml);
		}
		// The expected name belongs to the installed admin's position, so the output includes
		// employees' positions.
		assertTrue(xml.toString().contains("<name>Administrator</name>"));
	}

	/**
	 * Fills a new company as the company form would and saves it; the listed instance is found by
	 * name, so names must differ between tests.
	 */
	private Company saveCompany(String name)
	{
		companyMB.createCompany();
		Company company = (Company) companyMB.getSelectedCompany();
		company.setName(name);
		company.getAddress().setStreet("Main 1");
		company.getAddress().setCity("Brno");
		company.getAddress().setZip("60200");
		company.getAddress().setCountry("CZ");
		assertEquals("/secured/listCompanies", companyMB.saveCompany());
		assertNotNull(companyMB.getSelectedCompany().getId());
		return companyMB.getAllCompanies().stream().filter(c -> name.equals(c.getName())).findFirst().get();
	}

	private static Optional<? extends Person> find(Collection<? extends Person> persons, String surename)
	{
		return persons.stream().filter(p -> surename.equals(p.getSurename())).findFirst();
	}
}
