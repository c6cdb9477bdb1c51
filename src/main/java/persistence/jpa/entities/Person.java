package persistence.jpa.entities;

import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@NamedQueries({
	@NamedQuery(name = "Person.all", query = "SELECT p FROM Person p"),
	@NamedQuery(name = "Person.allCount", query = "SELECT count(p) FROM Person p")
})
@Entity
public class Person extends CompanyEntity
{
	private static final long serialVersionUID = 1L;

	protected String name;

	protected String surename;

	protected String email;

	@Temporal(TemporalType.DATE)
	protected Date dateOfBirth;

	protected String loginName;

	protected String passwd;

	protected String phone;

	@OneToOne(cascade =
	{
		CascadeType.ALL
	})
	protected Address address;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getSurename()
	{
		return surename;
	}

	public void setSurename(String surename)
	{
		this.surename = surename;
	}

	public String getEmail()
	{
		return email;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public Date getDateOfBirth()
	{
		return dateOfBirth;
	}

	public void setDateOfBirth(Date dateOfBirth)
	{
		this.dateOfBirth = dateOfBirth;
	}

	public String getLoginName()
	{
		return loginName;
	}

	public void setLoginName(String loginName)
	{
		this.loginName = loginName;
	}

	public String getPasswd()
	{
		return passwd;
	}

	public void setPasswd(String passwd)
	{
		this.passwd = passwd;
	}

	public String getPhone()
	{
		return phone;
	}

	public void setPhone(String phone)
	{
		this.phone = phone;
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
