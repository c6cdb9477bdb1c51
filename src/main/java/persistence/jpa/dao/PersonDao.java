/*
 * Reads and authenticates Person entities and seeds a default admin Employee with one Position
 * when none exists. login filters by login name in the query and tests passwords in memory;
 * checkInstalled links both sides of the employee and position before one flush.
 */
package persistence.jpa.dao;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import javax.persistence.EntityManager;

import persistence.jpa.entities.Address;
import persistence.jpa.entities.Employee;
import persistence.jpa.entities.Person;
import persistence.jpa.entities.Position;

public class PersonDao extends EntityDao<Person> {

    public PersonDao(EntityManager em) {
        super(em);
    }

    /**
     * Every Employee in the page has its positions list loaded through size while still managed.
     */
    public Collection<Person> getAllPersons(int index, int pagesize, boolean initPositionList) {
        Collection<Person> col = getAll(index, pagesize);
        for (Person p : col) {
            if (p instanceof Employee) {
                ((Employee) p).getPositions().size();
            }
        }
        return col;
    }

    /**
     * Several persons may share a login name; the first in result order whose hasPasswd accepts
     * passwd wins, and null means no name or no password matched.
     */
    public Person login(String userName, String passwd) {
        List<Person> persons = em.createQuery("select p from Person p where p.loginName=?1").
                setParameter(1, userName).
                getResultList();
        for (Person p : persons) {
            if (p.hasPasswd(passwd)) {
                return p;
            }
        }
        return null;
    }

    /**
     * Does nothing if an Employee with login name admin already exists, so repeated calls add
     * nothing.
     */
    public void checkInstalled() {
        System.out.println("installing");
        Long adminCount = (Long) em.createQuery("select count(e) from Employee e where e.loginName='admin'").getSingleResult();
        if (adminCount == 0) {
            Employee e = new Employee();
            e.setName("Thomas A.");
            e.setSurename("Anderson");
            e.setEmail("neo@matrix.virtual.dot");
            Calendar c = Calendar.getInstance();
            // set leaves the time-of-day fields as they are, so the stored birth date carries the
            // time of this call.
            c.set(2010, Calendar.DECEMBER, 1);
            System.out.println("day: "+c.get(Calendar.DAY_OF_MONTH)+" Month:"+c.get(Calendar.MONTH)+" Year:"+ c.get(Calendar.YEAR));
            System.out.println(DateFormat.getInstance().format(c.getTime()));
            e.setDateOfBirth(c.getTime());
            e.setLoginName("admin");
            e.setPasswd("admin");
            e.setPhone("555 666 777");
            e.setSalary(150879);
            
            Address a = new Address("51th Avenue", "New York", "48759", "United States of America");
            e.setAddress(a);
            em.persist(e);

            Position p = new Position("Administrator", "Administrate whole matrix and has heroic task to solve.");
            em.persist(p);

            // Both sides of the link are set after the persists; the flush then writes the changes
            // tracked on the managed employee and position.
            ArrayList<Position> pList = new ArrayList<Position>();
            pList.add(p);
            e.setPositions(pList);

            ArrayList<Employee> eList = new ArrayList<Employee>();
            eList.add(e);
            p.setStaffs(eList);

            em.flush();
        }
    }

    @Override
    protected Class getEntityClass() {
        return Person.class;
    }
}
