/*
 * Persistent job position with a name and a description, listed and counted by its named queries,
 * together with the employees who hold it.
 */
package persistence.jpa.entities;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.ManyToMany;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.xml.bind.annotation.XmlTransient;

@NamedQueries({
	@NamedQuery(name = "Position.all", query = "SELECT p FROM Position p"),
	@NamedQuery(name = "Position.allCount", query = "SELECT count(p) FROM Position p")
})
@Entity
public class Position extends CompanyEntity
{
	private static final long serialVersionUID = 1L;

	private String name;

	private String description;

	// Inverse side of Employee.positions: membership is stored from each employee's list, and this
	// list is filled when positions are loaded.
	@ManyToMany(mappedBy = "positions")
	private List<Employee> staffs;

	public Position()
	{
	}

	public Position(String name, String description)
	{
		this.name = name;
		this.description = description;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	// Left out of JAXB output, so marshalling a position does not pull in its employees.
	@XmlTransient
	public List<Employee> getStaffs()
	{
		return staffs;
	}

	public void setStaffs(List<Employee> staffs)
	{
		this.staffs = staffs;
	}
}
