/*
 * Tests the request workflow through RequestSupport beans logged in via LoginMB, on
 * TestContainer's proxied session beans. Before each test a new customer with its own login files
 * one request, so each test starts with that request in the shared database. The admin account
 * installed by PersonAgendaSB acts as the employee.
 */
package pridaTo.managedBeans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

import persistence.jpa.entities.Customer;
import persistence.jpa.entities.Request;
import persistence.jpa.entities.Status;
import sessionBeans.PersonAgendaLocal;
import sessionBeans.TestContainer;

public class RequestSupportTest
{
	private PersonAgendaLocal agenda;
	private RequestSupport customerSupport;

	@Before
	public void customerFilesARequest() throws Exception
	{
		agenda = TestContainer.personAgenda();
		PersonAgendaMB agendaMB = new PersonAgendaMB();
		agendaMB.agenda = agenda;
		agendaMB.createCustomer();
		// nanoTime makes the login unique, because customers from earlier tests remain in the
		// shared database.
		agendaMB.getEditedPerson().setLoginName("customer" + System.nanoTime());
		// Plain text here; setPasswd stores its hash, and login has to match it.
		agendaMB.getEditedPerson().setPasswd("secret");
		agendaMB.saveCustomer();
		customerSupport = support(agendaMB.getEditedPerson().getLoginName(), "secret");

		assertEquals("editRequest", customerSupport.createNew());
		customerSupport.getEdited().setDescription("Printer broken");
		assertEquals("success", customerSupport.saveEdited());
	}

	@Test
	public void customerFindsTheFiledRequest() throws Exception
	{
		// the customer's data changes after login; listing the requests keeps the change
		Customer stored = (Customer) agenda.getPersonById(customerSupport.getLoginMB().getLoggedUser().getId());
		stored.setEmail("new@example.com");
		agenda.saveCustomer(stored);
		List<Request> own = customerSupport.getRequestForPerson();
		assertEquals(1, own.size());
		assertEquals("Printer broken", own.get(0).getDescription());
		// A request filed by a customer starts as NEW.
		assertEquals(Status.NEW, own.get(0).getStatus());
		assertEquals("new@example.com", agenda.getPersonById(stored.getId()).getEmail());
	}

	@Test
	public void employeeTakesAnUnassignedRequest() throws Exception
	{
		RequestSupport adminSupport = support("admin", "admin");
		Request filed = customerSupport.getRequestForPerson().get(0);
		// Contains works across detached copies because equality is by id.
		assertTrue(adminSupport.getUnassignedRequest().contains(filed));

		assertEquals("listRequests", adminSupport.assign(filed, adminSupport.getLoginMB().getLoggedUser()));
		assertFalse(adminSupport.getUnassignedRequest().contains(filed));
		// The admin now lists the request among its own; it is found by id, since it is another
		// instance.
		Request taken = adminSupport.getRequestForPerson().stream().filter(filed::equals).findFirst().get();
		assertEquals(Status.ASSIGNED, taken.getStatus());
		assertTrue(adminSupport.isEmploeey());
	}

	@Test
	public void commentJoinsTheDiscussion() throws Exception
	{
		Request filed = customerSupport.getRequestForPerson().get(0);
		assertEquals("requestDetail", customerSupport.showDetail(filed));
		assertTrue(customerSupport.getEdited().getDiscusion().isEmpty());
		customerSupport.setComment("Please hurry");
		customerSupport.addComment();

		// Called again to read the discussion back after the comment was added.
		customerSupport.showDetail(filed);
		assertEquals("Please hurry", customerSupport.getEdited().getDiscusion().get(0).getComment());
	}

	/**
	 * Logs in with the given account and builds a RequestSupport on that login and a request bean
	 * proxy.
	 */
	private RequestSupport support(String login, String passwd) throws Exception
	{
		LoginMB loginMB = new LoginMB();
		loginMB.pa = agenda;
		loginMB.setUserLogin(login);
		loginMB.setUserPasswd(passwd);
		loginMB.login();
		RequestSupport support = new RequestSupport();
		support.requestSB = TestContainer.requestSB();
		support.setLoginMB(loginMB);
		return support;
	}
}
