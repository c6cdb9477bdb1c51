package sessionBeans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import persistence.jpa.entities.Employee;
import persistence.jpa.entities.Person;

public class PersonAgendaSBTest
{
	@Test
	public void installCreatesOneAdminWithPosition() throws Exception
	{
		PersonAgendaLocal agenda = TestContainer.personAgenda();
		TestContainer.companySB();
		Long admins = TestContainer.inTransaction(() -> (Long) TestContainer.em
			.createQuery("select count(e) from Employee e where e.loginName='admin'").getSingleResult());
		assertEquals(Long.valueOf(1), admins);

		Person admin = agenda.login("admin", "admin");
		assertTrue(admin instanceof Employee);
		Employee withPositions = agenda.getEmployeeById(admin.getId(), true);
		assertEquals("Administrator", withPositions.getPositions().get(0).getName());
		assertEquals("New York", withPositions.getAddress().getCity());
	}

	@Test
	public void loginWithWrongPasswordReturnsNull() throws Exception
	{
		assertNull(TestContainer.personAgenda().login("admin", "wrong"));
	}
}
