/*
 * Tests the admin account that PersonAgendaSB sets up: it is made once, with a hashed password, a
 * position and an address; it is kept when its password changes; and a wrong password is refused.
 */
package sessionBeans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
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
		// Runs the company bean's setup as well, so the count below checks that a single admin
		// remains after it.
		TestContainer.companySB();
		Long admins = TestContainer.inTransaction(() -> (Long) TestContainer.em
			.createQuery("select count(e) from Employee e where e.loginName='admin'").getSingleResult());
		assertEquals(Long.valueOf(1), admins);

		Person admin = agenda.login("admin", "admin");
		assertTrue(admin instanceof Employee);
		// The stored value is the PBKDF2 hash, not the plain password.
		assertNotEquals("admin", admin.getPasswd());
		Employee withPositions = agenda.getEmployeeById(admin.getId(), true);
		assertEquals("Administrator", withPositions.getPositions().get(0).getName());
		assertEquals("New York", withPositions.getAddress().getCity());
	}

	@Test
	public void adminWithChangedPasswordIsNotInstalledAgain() throws Exception
	{
		PersonAgendaLocal agenda = TestContainer.personAgenda();
		Employee admin = (Employee) agenda.login("admin", "admin");
		admin.setPasswd("changed");
		agenda.saveEmployee(admin);
		try
		{
			agenda.checkInstalled();
			// checkInstalled must not recreate the admin once it exists with another password.
			assertNull(agenda.login("admin", "admin"));
			assertNotNull(agenda.login("admin", "changed"));
		}
		finally
		{
			// Restores the password so other tests can still log in as admin/admin.
			admin.setPasswd("admin");
			agenda.saveEmployee(admin);
		}
	}

	@Test
	public void loginWithWrongPasswordReturnsNull() throws Exception
	{
		assertNull(TestContainer.personAgenda().login("admin", "wrong"));
	}
}
