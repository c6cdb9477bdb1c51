/*
 * Session-scoped bean that holds the login form fields, the logged-in person and the chosen UI
 * language. login asks PersonAgendaLocal to match the login and password, and a non-null result
 * becomes loggedUser. The isAutorized checks then test loggedUser by presence and by Customer or
 * Employee type. logout invalidates the whole session, which drops this bean along with it.
 */
package pridaTo.managedBeans;

import java.util.Locale;

import javax.ejb.EJB;
import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.context.FacesContext;

import persistence.jpa.entities.Customer;
import persistence.jpa.entities.Employee;
import persistence.jpa.entities.Person;

import sessionBeans.PersonAgendaLocal;

@ManagedBean
@SessionScoped
public class LoginMB {
	@EJB protected PersonAgendaLocal pa;
	
	protected Person loggedUser= null;
	protected String userLogin;
	protected String userPasswd;
	
	protected String locale= null;
	
	public String getLocale() {
		// Until setENLocale or setCZLocale runs, the string form of the application's default
		// locale is reported.
		if (locale == null){
			return FacesContext.getCurrentInstance().getApplication().getDefaultLocale().toString();
		}
		return locale;
	}
	public void setLocale(String locale) {
		this.locale = locale;
	}
	public Person getLoggedUser() {
		return loggedUser;
	}
	public void setLoggedUser(Person loggedUser) {
		this.loggedUser = loggedUser;
	}
	public String getUserLogin() {
		return userLogin;
	}
	public void setUserLogin(String userLogin) {
		this.userLogin = userLogin;
	}

	public String getUserPasswd() {
		return userPasswd;
	}
	public void setUserPasswd(String userPasswd) {
		this.userPasswd = userPasswd;
	}
	
	public String setENLocale(){
		// Changes the current view's locale and stores the code, so that getLocale reports it on
		// later requests in the session.
		FacesContext.getCurrentInstance().getViewRoot().setLocale(Locale.ENGLISH);
		locale= "en";
		return "";
	}
	
	public String setCZLocale(){
		FacesContext.getCurrentInstance().getViewRoot().setLocale( new Locale("cs"));
		locale= "cs";
		return "";
	}
	
	public String login(){
		// A failed match leaves loggedUser null and adds a global message with no client id. Both
		// paths return an empty outcome.
		loggedUser= pa.login(userLogin, userPasswd);
		if (loggedUser != null){
			return "";
		}else{
			FacesMessage message = new FacesMessage("Incorrecr Login or Password", "Incorrecr Login or Password");
		    FacesContext.getCurrentInstance().addMessage(null, message);
		}
		return "";
	}
	
	public boolean isAutorized(){
		// Both type checks below are false when nobody is logged in, because instanceof on null
		// yields false.
		return loggedUser!=null;
	}	
	
	public boolean isAutorizedAsCustomer(){
		return loggedUser instanceof Customer;
	}
	
	public boolean isAutorizedASEmployee(){
		return loggedUser instanceof Employee;
	}
	
	public String logout(){
		// Invalidating the session discards loggedUser and the chosen locale together with every
		// other session-scoped bean.
		FacesContext.getCurrentInstance().getExternalContext().invalidateSession();
		return "logout";
	}
	
}
