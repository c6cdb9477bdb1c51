/*
 * Person that also has a salary, a list of positions and the requests assigned to it; the named
 * queries list and count employees.
 */
package persistence.jpa.entities;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.ManyToMany;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.xml.bind.annotation.XmlTransient;

@NamedQueries({
	@NamedQuery(name = "Employee.all", query = "SELECT e FROM Employee e"),
	@NamedQuery(name = "Employee.allCount", query = "SELECT count(e) FROM Employee e")
})
@Entity
public class Employee extends Person
{
	private static final long serialVersionUID = 1L;

	protected int salary;

	// Owning side of the link with Position, whose staffs list mirrors it: adding a position to
	// this list is what gets stored.
	@ManyToMany
	protected List<Position> positions;

	// Inverse side of Request.assigned: an assignment is stored by setting a request's assigned
	// employee, not by changing this list.
	@OneToMany(mappedBy = "assigned")
	protected List<Request> assignedRequests;

	public int getSalary()
	{
		return salary;
	}

	public void setSalary(int salary)
	{
		this.salary = salary;
	}

	public List<Position> getPositions()
	{
		return positions;
	}

	public void setPositions(List<Position> positions)
	{
		this.positions = positions;
	}

	@XmlTransient
	public List<Request> getAssignedRequests()
	{
		return assignedRequests;
	}

	public void setAssignedRequests(List<Request> assignedRequests)
	{
		this.assignedRequests = assignedRequests;
	}
}
