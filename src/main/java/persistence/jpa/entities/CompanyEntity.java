package persistence.jpa.entities;

import java.io.Serializable;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/**
 * Base of every entity: the generated id, by which two loaded instances of one entity are equal.
 */
@MappedSuperclass
public abstract class CompanyEntity implements Serializable
{
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue
	protected Long id;

	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Before it has an id, an instance equals only itself. After that, equal ids of the same
		// class are equal, so a Person and an Employee never are.
		if (id == null || obj == null || obj.getClass() != getClass())
		{
			return this == obj;
		}
		return id.equals(((CompanyEntity) obj).getId());
	}

	@Override
	public int hashCode()
	{
		// Follows equals, so the hash changes once an id is set; keep unsaved instances out of
		// hash-based sets and maps until persisted.
		return id == null ? super.hashCode() : id.hashCode();
	}
}
