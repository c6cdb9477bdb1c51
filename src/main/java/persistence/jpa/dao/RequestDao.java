/*
 * Saves requests and lists the ones still in status NEW.
 */
package persistence.jpa.dao;

import java.util.List;

import javax.persistence.EntityManager;

import persistence.jpa.entities.Customer;
import persistence.jpa.entities.Employee;
import persistence.jpa.entities.Request;
import persistence.jpa.entities.Status;

public class RequestDao extends EntityDao<Request> {

    public RequestDao(EntityManager em) {
        super(em);
    }

    /**
     * An id of null or 0 counts as new and is persisted; others are merged and flushed. The author
     * customer and assigned employee are then merged and refreshed so their state is reloaded from
     * the database.
     */
    public Request save(Request request) {
        if (request.getId() == null || request.getId() == 0) {
            em.persist(request);
        } else {
            em.merge(request);
            em.flush();
        }
        if (request.getAutor() != null) {
            Customer c = em.merge(request.getAutor());
            em.refresh(c);
        }
        if(request.getAssigned() != null){
            Employee employee = em.merge(request.getAssigned());
            em.refresh(employee);
        }
        return request;
    }

    /**
     * Unpaged; returns every request whose status is NEW.
     */
    public List<Request> getUnassignedRequests(){
        return em.createQuery("select r from Request r where r.status = :state").
                setParameter("state", Status.NEW).getResultList();
    }

    @Override
    protected Class getEntityClass() {
        return Request.class;
    }


}
