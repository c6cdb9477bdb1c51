/*
 * Local business view of RequestSB: saving and finding requests and comments, text search in
 * comments, a person's requests, unassigned requests, and loading a request's discussion.
 */
package sessionBeans;

import java.util.List;

import javax.ejb.Local;

import persistence.jpa.entities.Comment;
import persistence.jpa.entities.Person;
import persistence.jpa.entities.Request;

@Local
public interface RequestSBLocal
{
	List<Comment> searchInComments(String text);

	Request saveRequest(Request request);

	Comment saveCommnet(Comment comment);

	Request getRequestById(Long id);

	List<Request> getAllRequests(int index, int length);

	Comment getCommentById(Long id);

	/**
	 * RequestSB returns null here for a person who is neither a Customer nor an Employee.
	 */
	List<Request> getRequestFor(Person person);

	List<Request> getUnassignedRequest();

	Request loadDiscusion(Request request);
}
