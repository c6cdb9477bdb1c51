/*
 * Converts a submitted id back into an Employee by passing the parsed Long to the
 * ConverterFactory's getEmploeey lookup.
 */
package pridaTo.converters;

import javax.faces.convert.FacesConverter;

import pridaTo.managedBeans.ConverterFactory;

import persistence.jpa.entities.Employee;

@FacesConverter(forClass= Employee.class)
public class EmployeeConverter extends EntityConverter {

	@Override
	protected Object getObject(ConverterFactory factory, Long id) {
		return factory.getEmploeey(id);
	}

}
