/*
 * Pages positions, optionally loading their staff lists, and links an employee to a position.
 */
package persistence.jpa.dao;

import java.util.Collection;

import javax.persistence.EntityManager;

import persistence.jpa.entities.Employee;
import persistence.jpa.entities.Position;

public class PositionDao extends EntityDao<Position> {

    public PositionDao(EntityManager em) {
        super(em);
    }

    public Collection<Position> getAllPositions(int startIndex, int length,boolean initStaffList) {
        Collection<Position> col = getAll(startIndex, length);
        if(initStaffList){
            for(Position p : col){
                p.getStaffs().size();
            }
        }
        return col;
    }

    /**
     * Both arguments are merged so the change lands on managed copies; after the flush, refreshing
     * p reloads its side of the link from the database.
     */
    public void assign(Employee employee, Position p){
        p = em.merge(p);
        employee = em.merge(employee);
        employee.getPositions().add(p);
        em.flush();
        em.refresh(p);
    }

    @Override
    protected Class getEntityClass() {
        return Position.class;
    }
}
