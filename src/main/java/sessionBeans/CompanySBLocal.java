/*
 * Local business view of CompanySB, for callers in the same application that save or list
 * companies and look up positions and customers by id.
 */
package sessionBeans;

import java.util.List;

import javax.ejb.Local;

import persistence.jpa.entities.Company;
import persistence.jpa.entities.Customer;
import persistence.jpa.entities.Position;

@Local
public interface CompanySBLocal
{

	public Company saveCompany(Company company);

	public Company getCompanyById(Long id);

	public List<Company> getAllCompanies();

	public Position getPositionById(Long id);

	public Customer getCustomerById(Long id);
}
