/*
 * Persistent request filed by a customer, with a description, a status, an assigned employee and a
 * discussion of comments; the named queries list and count all requests.
 */
package persistence.jpa.entities;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.xml.bind.annotation.XmlTransient;

@NamedQueries({
	@NamedQuery(name = "Request.all", query = "SELECT r FROM Request r"),
	@NamedQuery(name = "Request.allCount", query = "SELECT count(r) FROM Request r")
})
@Entity
public class Request extends CompanyEntity
{
	private static final long serialVersionUID = 1L;

	private String description;

	// No @Enumerated is given, so JPA stores the constant's ordinal.
	private Status status;

	@ManyToOne
	private Customer autor;

	// Owning side of Employee.assignedRequests: setting this field is what stores the assignment.
	@ManyToOne
	private Employee assigned;

	// Inverse side of each comment's commentFor, so a comment joins the discussion by pointing at
	// the request.
	@OneToMany(mappedBy = "commentFor")
	private List<Comment> discusion;

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public Status getStatus()
	{
		return status;
	}

	public void setStatus(Status status)
	{
		this.status = status;
	}

	public Customer getAutor()
	{
		return autor;
	}

	public void setAutor(Customer autor)
	{
		this.autor = autor;
	}

	public Employee getAssigned()
	{
		return assigned;
	}

	public void setAssigned(Employee assigned)
	{
		this.assigned = assigned;
	}

	@XmlTransient
	public List<Comment> getDiscusion()
	{
		return discusion;
	}

	public void setDiscusion(List<Comment> discusion)
	{
		this.discusion = discusion;
	}
}
