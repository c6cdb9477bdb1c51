/*
 * JPA entity for a customer: a Person who belongs to one Company and who authors requests. Saving
 * or merging a customer carries over to its company, while the request list is only the inverse
 * side of Request.autor and loads lazily.
 */
package persistence.jpa.entities;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.xml.bind.annotation.XmlTransient;

@NamedQueries({
	@NamedQuery(name = "Customer.all", query = "SELECT c FROM Customer c"),
	@NamedQuery(name = "Customer.allCount", query = "SELECT count(c) FROM Customer c")
})
@Entity
public class Customer extends Person
{

	private static final long serialVersionUID = 1L;
	// Saving a customer also saves its company; removing one leaves the company, which other
	// customers may share.
	@ManyToOne(cascade =
	{
		CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH
	})
	protected Company company;
	// mappedBy "autor" makes Request's autor field own the link, so changing this list alone
	// writes nothing; the requests load only when the list is first accessed.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "autor")
	protected List<Request> requests;

	public Company getCompany()
	{
		return company;
	}

	public void setCompany(Company company)
	{
		this.company = company;
	}

	// XmlTransient keeps the lazy request list out of XML binding of a customer.
	@XmlTransient
	public List<Request> getRequests()
	{
		return requests;
	}

	public void setRequests(List<Request> requests)
	{
		this.requests = requests;
	}

	@Override
	public String toString()
	{
		return new StringBuilder("Customer{")
			.append("company=").append(company)
			.append("requests=").append(requests)
			.append('}').toString();
	}
}
