/*
 * Binds the generic entity DAO to Address, so its inherited find, paging, save and delete act on
 * addresses.
 */
package persistence.jpa.dao;

import javax.persistence.EntityManager;

import persistence.jpa.entities.Address;

public class AddressDao extends EntityDao<Address> {

    public AddressDao(EntityManager em) {
        super(em);
    }

    @Override
    protected Class getEntityClass() {
        return Address.class;
    }
}
