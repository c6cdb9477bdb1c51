/*
 * Converts a submitted id back into a Company by passing the parsed Long to the ConverterFactory's
 * company lookup.
 */
package pridaTo.converters;

import javax.faces.convert.FacesConverter;

import pridaTo.managedBeans.ConverterFactory;

import persistence.jpa.entities.Company;

@FacesConverter(forClass= Company.class)
public class CompanyConverter extends EntityConverter {

	@Override
	protected Object getObject(ConverterFactory factory, Long id) {
		return factory.getCompany(id);
	}

}
