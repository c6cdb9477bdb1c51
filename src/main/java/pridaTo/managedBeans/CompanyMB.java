/*
 * Session-scoped JSF bean for listing, creating and editing companies through CompanySBLocal.
 * createCompany or editCompany puts a company into selectedCompany and returns the edit view
 * outcome. saveCompany then persists that selection and returns the list view outcome. The bean is
 * also annotated as a web service and receives the person agenda bean as a managed property.
 */
package pridaTo.managedBeans;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJB;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.SessionScoped;
import javax.faces.model.SelectItem;
import javax.jws.WebService;

import persistence.jpa.entities.Address;
import persistence.jpa.entities.Company;
import persistence.jpa.entities.CompanyEntity;

import sessionBeans.CompanySBLocal;

@ManagedBean
@SessionScoped
@WebService
public class CompanyMB {
	
	@EJB
	protected CompanySBLocal companySBLocal;
	
	@ManagedProperty("#{personAgendaMB}")
	protected PersonAgendaMB agendaMB;
	
	protected Company selectedCompany= new Company();
	
	public List<Company> getAllCompanies(){
		return companySBLocal.getAllCompanies();
	}
	
	public List<SelectItem> getAllCompaniesAsSelectItems(){
		List<Company> companies= companySBLocal.getAllCompanies();
		List<SelectItem> selItems= new ArrayList<SelectItem>(companies.size());
		for (Company c : companies){
			// Each label is the name followed by the address text in parentheses, as
			// name(address), and String.valueOf renders a missing name as "null".
			selItems.add(new SelectItem(c, 
					new StringBuilder( String.valueOf(c.getName())).append("(").append( c.getAddress().toString()).append(")").toString()
					) );
		}
		return selItems;
	}

	public CompanyEntity getSelectedCompany() {
		return selectedCompany;
	}

	public void setSelectedCompany(Company selectedCompany) {
		this.selectedCompany = selectedCompany;
	}

	public String saveCompany(){
		// The instance returned by the session bean replaces the selection, so any later edit
		// works on that returned object.
		selectedCompany = companySBLocal.saveCompany(selectedCompany);
		return "/secured/listCompanies";
	}

	public String editCompany(Company c){
		setSelectedCompany(c);
		return "/secured/editCompany";
	}
	
	public String createCompany(){
		Company c= new Company();
		// A fresh Address is attached so that edit form fields bound to the company's address have
		// an object to write into.
		c.setAddress(new Address());
		setSelectedCompany(c);
		return "/secured/editCompany";
	}

	public PersonAgendaMB getAgendaMB() {
		return agendaMB;
	}

	public void setAgendaMB(PersonAgendaMB agendaMB) {
		this.agendaMB = agendaMB;
	}
}
