/*
 * Persistent person with name, surename, contact data, birth date, login name and a salted
 * password hash; the named queries also return employees, since Employee extends this entity.
 * setPasswd hashes a new password, and hasPasswd checks a candidate by rehashing it with the
 * stored salt. Both go through hash, so its parameters must not change once hashes are stored.
 */
package persistence.jpa.entities;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Date;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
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

	// Only the date part is stored; the time of day is dropped.
	@Temporal(TemporalType.DATE)
	protected Date dateOfBirth;

	protected String loginName;

	/** Salt and PBKDF2 hash of the password, never the password itself. */
	protected String passwd;

	protected String phone;

	// Cascade ALL stores and removes the address together with the person.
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

	/**
	 * Stores the hash of the given password; the stored hash itself, which the edit form shows
	 * again, is kept as it is.
	 */
	public void setPasswd(String passwd)
	{
		// A null argument clears the stored value without hashing anything.
		if (passwd == null || passwd.equals(this.passwd))
		{
			this.passwd = passwd;
			return;
		}
		// Each new password gets a fresh 16-byte salt, so one password saved twice yields two
		// different stored strings.
		byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		this.passwd = hash(passwd, salt);
	}

	/** Whether the given password is the one whose hash is stored. */
	public boolean hasPasswd(String candidate)
	{
		if (passwd == null || candidate == null)
		{
			return false;
		}
		// The salt is the Base64 text before the colon. Rehashing the candidate with it reproduces
		// the stored string only for the right password, and isEqual compares without stopping at
		// the first differing byte.
		byte[] salt = Base64.getDecoder().decode(passwd.substring(0, passwd.indexOf(':')));
		return MessageDigest.isEqual(passwd.getBytes(), hash(candidate, salt).getBytes());
	}

	private static String hash(String passwd, byte[] salt)
	{
		try
		{
			byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512")
				.generateSecret(new PBEKeySpec(passwd.toCharArray(), salt, 210000, 512)).getEncoded();
			// The result is "salt:key" in Base64: 16 salt bytes give 24 characters and the 64-byte
			// key gives 88, so 113 characters in all.
			return Base64.getEncoder().encodeToString(salt) + ":" + Base64.getEncoder().encodeToString(key);
		}
		catch (GeneralSecurityException e)
		{
			throw new IllegalStateException(e);
		}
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
