/*
 * Session-scoped bean for the request screens: paged request lists, the request being edited or
 * viewed, and comment entry, all stored through RequestSBLocal. It reads the logged-in person from
 * the injected LoginMB to decide who may create requests and who authors comments. The person
 * field chooses whose requests are listed and defaults to the logged-in user on first use. The
 * edited request is shared by createNew, saveEdited, showDetail and addComment, so each of them
 * acts on whichever request was set last.
 */
package pridaTo.managedBeans;

import java.util.Date;
import java.util.List;

import javax.ejb.EJB;
import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.SessionScoped;
import javax.faces.context.FacesContext;

import persistence.jpa.entities.Comment;
import persistence.jpa.entities.Customer;
import persistence.jpa.entities.Employee;
import persistence.jpa.entities.Person;
import persistence.jpa.entities.Request;
import persistence.jpa.entities.Status;

import sessionBeans.RequestSBLocal;

@ManagedBean
@SessionScoped
public class RequestSupport {
	protected @EJB RequestSBLocal requestSB;
	
	@ManagedProperty("#{loginMB}")
	private LoginMB loginMB;
	
	/**
	 * These two fields are the window passed to getAllRequests: a start offset and a page size,
	 * which is 10 rows by default.
	 */
	protected int startIndex=0;
	protected int tabLength=10;
	protected Request edited;
	protected Person person;
	protected String comment;
	
	public LoginMB getLoginMB() {
		return loginMB;
	}

	public void setLoginMB(LoginMB loginMB) {
		this.loginMB = loginMB;
	}

	public List<Request> getAllRequests() {
		return requestSB.getAllRequests(startIndex, tabLength);
	}
	
	public String createNew(){
		edited = new Request();
		// New requests start in Status.NEW, and assign later moves them to ASSIGNED.
		edited.setStatus(Status.NEW);
		return "editRequest";
	}
	
	public String saveEdited(){
		// Only a logged-in Customer can save, and that customer becomes the author. An Employee,
		// or no login at all, adds an error message and returns an empty outcome.
		if (loginMB.getLoggedUser() instanceof Customer ){
			edited.setAutor((Customer)loginMB.getLoggedUser());
			requestSB.saveRequest(edited);
			return "success";
		}else{
	           FacesContext.getCurrentInstance().addMessage(
	              null,
	              new FacesMessage(FacesMessage.SEVERITY_ERROR,
	            		  			"Employee cannot create request.",
	            		  			"Employee cannot create request."));
	           return "";
		}
	}
	
	public Request getEdited() {
		return edited;
	}

	public void setEdited(Request edited) {
		this.edited = edited;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public int getTabLength() {
		return tabLength;
	}

	public void setTabLength(int tabLength) {
		this.tabLength = tabLength;
	}
	
	public boolean isCustomer(){
		return person instanceof Customer;
	}

	public boolean isEmploeey(){
		return person instanceof Employee;
	}

	public Person getPerson() {
		return person;
	}

	public void setPerson(Person person) {
		this.person = person;
	}

	public List<Request> getRequestForPerson() {
		// The person is filled from the login only once. After that it keeps its value until
		// showRequest or setPerson replaces it.
		if (person == null){
			person= loginMB.getLoggedUser();
		}
		return requestSB.getRequestFor(person);
	}

	public String showDetail(Request request) {
		// The edited request becomes the object returned by loadDiscusion, and the detail view
		// works from that object.
		edited=requestSB.loadDiscusion(request);
		return "requestDetail";
	}

	public String showRequest(Person person) {
		this.person= person;
		return "listRequests";
	}

	public Status[] getStatuses(){
		return Status.values();
	}
	
	public String serveRequest(){
		return "listRequestToAssign";
	}
	
	public String assign(Request request, Person person) {
		// Only an Employee can take a request; it is marked ASSIGNED and saved at once. Any other
		// person, including null, gets an error message instead.
		if (person instanceof Employee){
			request.setAssigned((Employee)person);
			request.setStatus(Status.ASSIGNED);
			requestSB.saveRequest(request);
			return "listRequests";
		}else{
			          FacesContext.getCurrentInstance().addMessage(
			              null,
			              new FacesMessage(FacesMessage.SEVERITY_ERROR,
			            		  			"Customer cannot take request.",
			            		  			"Customer cannot take request."));
			          return "";
		}
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
	
	public List<Request> getUnassignedRequest(){
		return requestSB.getUnassignedRequest();
	}

	public String addComment() {
		Comment c= new Comment();
		// The comment is stamped with the logged-in author and the current time, and linked to the
		// request being edited.
		c.setAutor(loginMB.getLoggedUser());
		c.setComment(comment);
		c.setCommentFor(edited);
		c.setTime(new Date());
		requestSB.saveCommnet(c);
		// After the save, edited is refreshed through loadDiscusion and the comment text is
		// cleared for the next entry.
		edited=requestSB.loadDiscusion(edited);
		this.comment="";
		return "";
	}
}
