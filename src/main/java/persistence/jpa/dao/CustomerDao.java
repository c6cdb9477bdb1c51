/*
 * Saves customers by merge and lists every customer of one company.
 */
package persistence.jpa.dao;

import java.util.List;

import javax.persistence.EntityManager;

import persistence.jpa.entities.Customer;

public class CustomerDao extends EntityDao<Customer>{

    public CustomerDao(EntityManager em) {
        super(em);
    }

    /**
     * Merge handles new and detached customers alike; the managed copy is returned after flush.
     */
    public Customer saveCustomer(Customer cus) {
        cus = em.merge(cus);
        em.flush();
        return cus;
    }

    /**
     * Unpaged; the int company id is bound as a long.
     */
    public List<Customer> getAllCustomersFrom(int companyId) {
        return em.createQuery("SELECT c FROM Customer c WHERE c.company.id=?1").setParameter(1, (long) companyId).
                getResultList();
    }

    @Override
    protected Class getEntityClass() {
        return Customer.class;
    }

}
