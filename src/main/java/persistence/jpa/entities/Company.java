/*
 * Persistent company with a name and one address, listed and counted by the two named queries.
 */
package persistence.jpa.entities;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToOne;

@NamedQueries({
	@NamedQuery(name = "Company.all", query = "SELECT c FROM Company c"),
	@NamedQuery(name = "Company.allCount", query = "SELECT count(c) FROM Company c")
})
@Entity
public class Company extends CompanyEntity
{
	private static final long serialVersionUID = 1L;

	private String name;

	// Cascade ALL persists, merges and removes the address together with its company, so a new
	// Company holding a new Address needs only one persist.
	@OneToOne(cascade =
	{
		CascadeType.ALL
	})
	private Address address;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public Address getAddress()
	{
		return address;
	}

	public void setAddress(Address address)
	{
		this.address = address;
	}
}
