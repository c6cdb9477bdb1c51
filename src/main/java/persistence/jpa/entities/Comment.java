/*
 * JPA entity for one timestamped text comment, written by a Person and attached to a Request. Both
 * references load eagerly, so a loaded comment carries its author and request with it. Two named
 * queries return every comment or their count.
 */
package persistence.jpa.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Both queries span the whole table with no filter, so the count matches the size of the full
 * "Comment.all" result.
 */
@NamedQueries({
	@NamedQuery(name = "Comment.all", query = "SELECT c FROM Comment c"),
	@NamedQuery(name = "Comment.allCount", query = "SELECT count(c) FROM Comment c")
})
@Entity
public class Comment extends CompanyEntity
{
	private static final long serialVersionUID = 1L;

	// TIMESTAMP maps the Date to a column that keeps both date and time of day, not the date
	// alone.
	@Temporal(TemporalType.TIMESTAMP)
	private Date time;

	private String comment;

	// EAGER fetching loads the author together with the comment, so it can be read after the
	// persistence context closes.
	@ManyToOne(fetch = FetchType.EAGER)
	private Person autor;

	@ManyToOne(fetch = FetchType.EAGER)
	private Request commentFor;

	// id is not declared here and is inherited from CompanyEntity.
	@Override
	public Long getId()
	{
		return id;
	}

	@Override
	public void setId(Long id)
	{
		this.id = id;
	}

	public Person getAutor()
	{
		return autor;
	}

	public void setAutor(Person autor)
	{
		this.autor = autor;
	}

	public Request getCommentFor()
	{
		return commentFor;
	}

	public void setCommentFor(Request commentFor)
	{
		this.commentFor = commentFor;
	}

	public String getComment()
	{
		return comment;
	}

	public void setComment(String comment)
	{
		this.comment = comment;
	}

	public Date getTime()
	{
		return time;
	}

	public void setTime(Date time)
	{
		this.time = time;
	}

	@Override
	public String toString()
	{
		// Fields are appended back to back with no separator, and the author and request are
		// printed through their own toString.
		return new StringBuilder("Comment{").append("id=").append(id)
			.append("time=").append(time)
			.append("comment=").append(comment)
			.append("autor=").append(autor)
			.append("comemnetFor=").append(commentFor)
			.append('}').toString();
	}
}
