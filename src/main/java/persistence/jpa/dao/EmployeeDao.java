/*
 * Pages employees, optionally loading their positions, and saves or reloads single employees.
 */
package persistence.jpa.dao;

import java.util.List;

import javax.persistence.EntityManager;

import persistence.jpa.entities.Employee;

public class EmployeeDao extends EntityDao<Employee> {

    public EmployeeDao(EntityManager em) {
        super(em);
    }

    /**
     * With initPositionList set, calling size on each positions list loads it while the employees
     * are still managed.
     */
    public List<Employee> getAllEmployees(int start, int length,boolean initPositionList) {
        List<Employee> employees = getAll(start, length);
        if(initPositionList){
            for(Employee e : employees){
                e.getPositions().size();
            }
        }
        return employees;
    }

    public Employee saveEmployee(Employee e){
        e = em.merge(e);
        em.flush();
        return e;
    }

    /**
     * The reload acts on the managed copy from merge, which is not returned.
     */
    public void refresh(Employee e){
        e = em.merge(e);
        em.refresh(e);
    }

    @Override
    protected Class getEntityClass() {
        return Employee.class;
    }

}
