/*
 * Converts a submitted id back into a Position by passing the parsed Long to the
 * ConverterFactory's position lookup.
 */
package pridaTo.converters;

import javax.faces.convert.FacesConverter;

import pridaTo.managedBeans.ConverterFactory;

import persistence.jpa.entities.Position;

@FacesConverter(forClass= Position.class)
public class  PositionConverter extends EntityConverter {

	@Override
	protected Object getObject(ConverterFactory factory, Long id) {
		return factory.getPosition(id);
	}

}
