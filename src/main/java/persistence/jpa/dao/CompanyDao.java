/*
 * Saves companies by merge and finds them by name prefix.
 */
package persistence.jpa.dao;

import java.util.List;

import javax.persistence.EntityManager;

import persistence.jpa.entities.Company;

public class CompanyDao extends EntityDao<Company> {

    public CompanyDao(EntityManager em) {
        super(em);
    }

    /**
     * merge serves both new and detached companies; the managed copy it yields is returned after
     * the flush.
     */
    public Company saveCompany(Company c){
        c = em.merge(c);
        em.flush();
        return c;
    }

    /**
     * Prefix match only: "ab" becomes "ab%", so "abc" matches but "xab" does not.
     */
    public List<Company> searchCompany(String name){
        return em.createQuery("SELECT c FROM Company c WHERE c.name LIKE ?1").setParameter(1, name+"%").getResultList();
    }

    @Override
    protected Class getEntityClass() {
        return Company.class;
    }
}
