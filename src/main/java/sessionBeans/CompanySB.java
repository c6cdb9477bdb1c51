/*
 * Stateless session bean that serves company, position and customer lookups and company saves.
 * Each call is passed to a DAO obtained from a DaoFactory, which init builds around the
 * container-injected EntityManager. Init also runs the person-data install check.
 */
package sessionBeans;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import persistence.jpa.dao.DaoFactory;
import persistence.jpa.entities.Company;
import persistence.jpa.entities.Customer;
import persistence.jpa.entities.Position;

@Stateless
public class CompanySB implements CompanySBLocal
{
	@PersistenceContext
	protected EntityManager em;
	protected DaoFactory dao;

	/**
	 * PostConstruct runs after injection, so em is already set when the factory is built;
	 * REQUIRES_NEW gives the install check the transaction it needs.
	 */
	@PostConstruct
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public void init()
	{
		dao = DaoFactory.getInstance(em);
		checkInstall(); //in transaction required
	}

	public void checkInstall()
	{
		//Initialisiere Datenbank, wenn nötig
		dao.getPersonDao().checkInstalled();
	}

	@Override
	public Company saveCompany(Company company)
	{
		return dao.getCompanyDao().saveCompany(company);
	}

	@Override
	public Company getCompanyById(Long id)
	{
		return dao.getCompanyDao().find(id);
	}

	@Override
	public List<Company> getAllCompanies()
	{
		// Start 0 with length Integer.MAX_VALUE asks for all companies from the first one.
		return dao.getCompanyDao().getAll(0, Integer.MAX_VALUE);
	}

	@Override
	public Position getPositionById(Long id)
	{
		return dao.getPositionDao().find(id);
	}

	@Override
	public Customer getCustomerById(Long id)
	{
		return dao.getCustomerDao().find(id);
	}
}
