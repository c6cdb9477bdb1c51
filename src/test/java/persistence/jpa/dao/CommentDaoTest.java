/*
 * Integration tests of the comment, company and customer DAOs and of the comment search, run
 * against TestContainer's shared EntityManager. Each test stores its data in one transaction and
 * queries in later ones. Every transaction ends with a clear, so results are new instances,
 * matched to the stored ones through CompanyEntity's id-based equals and hashCode.
 */
package persistence.jpa.dao;

import static org.junit.Assert.assertEquals;
import static sessionBeans.TestContainer.em;
import static sessionBeans.TestContainer.inTransaction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import persistence.jpa.entities.Address;
import persistence.jpa.entities.Comment;
import persistence.jpa.entities.Company;
import persistence.jpa.entities.Customer;
import persistence.jpa.entities.Request;
import sessionBeans.TestContainer;

public class CommentDaoTest
{
	private final DaoFactory dao = DaoFactory.getInstance(em);

	@Test
	public void commentsAreSearchedPagedAndCountedByRequestAndAuthor() throws Exception
	{
		Customer jane = new Customer();
		Customer joe = new Customer();
		Request first = new Request();
		Request second = new Request();
		Comment jammed = comment(jane, first, "printer jammed again");
		Comment toner = comment(joe, first, "toner empty");
		Comment bounced = comment(jane, second, "mail bounced");
		inTransaction(() ->
		{
			// Customers and requests are persisted before the comments that reference them.
			for (Object o : Arrays.asList(jane, joe, first, second, jammed, toner, bounced))
			{
				em.persist(o);
			}
			return null;
		});

		// Only one of the three comment texts contains "jammed".
		List<Comment> found = TestContainer.requestSB().searchInComments("jammed");
		assertEquals(1, found.size());
		assertEquals(jammed, found.get(0));

		CommentDao comments = dao.getCommentDao();
		int request = first.getId().intValue();
		int author = jane.getId().intValue();
		// The DAOs are called directly rather than through a bean proxy, so they need a
		// transaction opened here.
		inTransaction(() ->
		{
			assertEquals(2, comments.getCommentsForCount(request));
			assertEquals(new HashSet<>(Arrays.asList(jammed, toner)),
				new HashSet<>(comments.getCommentsFor(request, 0, 10)));
			// Paging takes an offset and then a maximum: skipping one of the request's two
			// comments leaves one.
			assertEquals(1, comments.getCommentsFor(request, 1, 10).size());
			assertEquals(2, comments.getCommentsFromCount(author));
			assertEquals(new HashSet<>(Arrays.asList(jammed, bounced)),
				new HashSet<>(comments.getCommentsFrom(author, 0, 10)));
			// A maximum of 1 cuts Jane's two comments down to one.
			assertEquals(1, comments.getCommentsFrom(author, 0, 1).size());
			return null;
		});
	}

	@Test
	public void customersAreListedByCompanyAndEntitiesCounted() throws Exception
	{
		CompanyDao companies = dao.getCompanyDao();
		// Counted first because other tests may already have stored companies in the shared
		// database; the checks below are relative to this count.
		int before = inTransaction(companies::getAllCount);
		Company small = new Company();
		Company large = new Company();
		// as CompanyMB.createCompany makes them
		small.setAddress(new Address());
		large.setAddress(new Address());
		List<Customer> created = new ArrayList<>();
		inTransaction(() ->
		{
			em.persist(small);
			em.persist(large);
			// Large appears twice, giving small one customer and large two.
			for (Company c : Arrays.asList(small, large, large))
			{
				Customer customer = new Customer();
				customer.setCompany(c);
				em.persist(customer);
				created.add(customer);
			}
			return null;
		});

		assertEquals(before + 2, (int) inTransaction(companies::getAllCount));
		CustomerDao customers = dao.getCustomerDao();
		assertEquals(1, inTransaction(() -> customers.getAllCustomersFrom(small.getId().intValue())).size());
		assertEquals(2, inTransaction(() -> customers.getAllCustomersFrom(large.getId().intValue())).size());

		// a customer leaves; the company it shares stays
		inTransaction(() ->
		{
			customers.delete(created.get(2));
			return null;
		});
		// Deleting the third customer, one of large's two, leaves the company count unchanged and
		// large with one customer.
		assertEquals(before + 2, (int) inTransaction(companies::getAllCount));
		assertEquals(1, inTransaction(() -> customers.getAllCustomersFrom(large.getId().intValue())).size());
	}

	private static Comment comment(Customer autor, Request request, String text)
	{
		Comment c = new Comment();
		c.setAutor(autor);
		c.setCommentFor(request);
		c.setComment(text);
		return c;
	}
}
