/*
 * Persistent postal address with street, city, zip and country, plus two named queries that list
 * all addresses and count them. Id and id-based equality come from CompanyEntity, and companies
 * and persons each hold one address through a cascading one-to-one link.
 */
package persistence.jpa.entities;

import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

@NamedQueries({
	@NamedQuery(name = "Address.all", query = "SELECT a FROM Address a"),
	@NamedQuery(name = "Address.allCount", query = "SELECT count(a) FROM Address a")
})
@Entity
public class Address extends CompanyEntity
{
	private static final long serialVersionUID = 1L;

	private String street;

	private String city;

	private String zip;

	private String country;

	public Address()
	{
	}

	public Address(String street, String city, String zip, String country)
	{
		this.street = street;
		this.city = city;
		this.zip = zip;
		this.country = country;
	}

	public String getStreet()
	{
		return street;
	}

	public void setStreet(String street)
	{
		this.street = street;
	}

	public String getCity()
	{
		return city;
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	public String getZip()
	{
		return zip;
	}

	public void setZip(String zip)
	{
		this.zip = zip;
	}

	public String getCountry()
	{
		return country;
	}

	public void setCountry(String country)
	{
		this.country = country;
	}

	@Override
	public String toString()
	{
		// Joins the parts as "street, city zip, country", for example "Main 1, Brno 60200, CZ"; a
		// field that is null prints as "null".
		return new StringBuilder().append(street).append(", ").append(city).append(" ").append(zip)
			.append(", ").append(country).toString();
	}
}
