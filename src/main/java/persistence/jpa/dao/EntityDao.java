/*
 * Base for the DAOs: each subclass's entity class selects the find target and the named queries.
 */
package persistence.jpa.dao;

import java.util.List;

import javax.persistence.EntityManager;

import persistence.jpa.entities.CompanyEntity;

public abstract class EntityDao<T extends CompanyEntity> {
    protected EntityManager em;
    
    public EntityDao(EntityManager em) {
        this.em = em;
    }

    /**
     * Persist for a null id, merge otherwise; the argument itself is returned either way.
     */
    public T saveEntity(T e) {
        if (e.getId() == null) {
            em.persist(e);
        } else {
            em.merge(e);
        }
        em.flush();
        return e;
    }

    /**
     * remove needs a managed instance, so the entity is merged first.
     */
    public void delete(T e) {
        e = em.merge(e);
        em.remove(e);
        em.flush();
    }

    public T find(Long id) {
        return (T) em.find(getEntityClass(), id);
    }

    /**
     * Runs the named query SimpleName.all, e.g. Person.all, paged from startIndex.
     */
    public List<T> getAll(int startIndex, int length) {
        return em.createNamedQuery(getEntityClass().getSimpleName() + ".all")
                .setFirstResult(startIndex).setMaxResults(length).getResultList();
    }

    public int getAllCount() {
        return ((Long) em.createNamedQuery(getEntityClass().getSimpleName() + ".allCount").getSingleResult()).intValue();
    }

    protected abstract Class getEntityClass();
}
