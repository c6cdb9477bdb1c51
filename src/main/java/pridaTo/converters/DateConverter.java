/*
 * Converts between text and java.util.Date using the default locale's date format from
 * DateFormat.getDateInstance. Unlike the entity converters, it carries no @FacesConverter
 * annotation.
 */
package pridaTo.converters;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

public class DateConverter implements Converter {

	public DateConverter() {
	
	}
	
	@Override
	public Object getAsObject(FacesContext context, UIComponent component,
			String value) {
		try {
			// A parse failure is rethrown as a ConverterException carrying the parse message.
			return DateFormat.getDateInstance().parse(value);
		} catch (ParseException e) {
			throw new ConverterException(e.getMessage());
		}
			
	}

	@Override
	public String getAsString(FacesContext context, UIComponent component,
			Object value) {
		if (value instanceof Date) {
			Date d = (Date) value;
			return DateFormat.getDateInstance().format(d);
		}
		// Non-Date values pass through toString, and null becomes the empty string.
		return value == null ? "" : value.toString();
	}

}
