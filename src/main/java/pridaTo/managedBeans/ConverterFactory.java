/*
 * Application-scoped bean that resolves entity ids to entities for the converters. Each getter
 * forwards the id to one injected session bean: persons and employees go to PersonAgendaLocal,
 * comments to RequestSBLocal, and companies, customers and positions to CompanySBLocal.
 * EntityConverter reaches this bean through #{converterFactory}.
 */
package pridaTo.managedBeans;

import javax.ejb.EJB;
import javax.faces.bean.ApplicationScoped;
import javax.faces.bean.ManagedBean;

import pridaTo.converters.PositionConverter;

import persistence.jpa.entities.Comment;
import persistence.jpa.entities.Company;
import persistence.jpa.entities.Customer;
import persistence.jpa.entities.Employee;
import persistence.jpa.entities.Person;
import persistence.jpa.entities.Position;

import sessionBeans.CompanySBLocal;
import sessionBeans.PersonAgendaLocal;
import sessionBeans.RequestSBLocal;

@ManagedBean
@ApplicationScoped
public class ConverterFactory {
	
	@EJB protected PersonAgendaLocal personAgendaLocal; 
	@EJB protected RequestSBLocal requestSBLocal;
	@EJB protected CompanySBLocal companySBLocal;
	
	public Person getPerson(Long id){
		return personAgendaLocal.getPersonById(id);
	}
	
	public Employee getEmploeey(Long id){
		return personAgendaLocal.getEmployeeById(id);
	}
	
	public Company getCompany(Long id){
		return companySBLocal.getCompanyById(id);
	}

	public Comment getComment(Long id) {
		return requestSBLocal.getCommentById(id);
	}

	public Customer getCustomer(Long id) {
		return companySBLocal.getCustomerById(id);
	}
	
	public Position getPosition(Long id){
		return companySBLocal.getPositionById(id); 
	}
	
	/**
	 * Each call builds a new PositionConverter, which looks up its own factory reference on first
	 * use.
	 */
	public PositionConverter getPositionConverter(){
		return new PositionConverter();
	}
	
}
