/*
 * Unit tests of the JSF converters, called with a null context and component; CompanyConverter
 * gets a factory that knows only company 42, so no database is needed.
 */
package pridaTo.converters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.text.DateFormat;
import java.util.Date;

import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

import org.junit.Test;

import persistence.jpa.entities.Company;
import pridaTo.managedBeans.ConverterFactory;

public class ConvertersTest
{
	@Test
	public void entityConverterRoundTripsIdsAndNull()
	{
		Company loaded = new Company();
		loaded.setId(42L);
		ConverterFactory factory = new ConverterFactory()
		{
			@Override
			public Company getCompany(Long id)
			{
				// The Long id unboxes for the comparison, so any id but 42 yields no company.
				return id == 42L ? loaded : null;
			}
		};
		CompanyConverter converter = new CompanyConverter()
		{
			@Override
			public ConverterFactory getConvFactory(FacesContext context)
			{
				return factory;
			}
		};
		String value = converter.getAsString(null, null, loaded);
		assertEquals("42", value);
		assertEquals(loaded, converter.getAsObject(null, null, value));
		// Null converts to the text "null" and back again, while an empty string is refused with a
		// ConverterException.
		assertEquals("null", converter.getAsString(null, null, null));
		assertNull(converter.getAsObject(null, null, "null"));
		try
		{
			converter.getAsObject(null, null, "");
			fail();
		}
		catch (ConverterException expected)
		{
		}
	}

	@Test
	public void dateConverterFormatsAndParsesDates()
	{
		DateConverter converter = new DateConverter();
		Date day = new Date(0);
		String text = converter.getAsString(null, null, day);
		// The expected text uses the default-locale date format. Parsing it and formatting again
		// must give the same text, since only the day is kept.
		assertEquals(DateFormat.getDateInstance().format(day), text);
		assertEquals(text, converter.getAsString(null, null, converter.getAsObject(null, null, text)));
		assertEquals("", converter.getAsString(null, null, null));
	}

	@Test(expected = ConverterException.class)
	public void dateConverterRefusesTextThatIsNoDate()
	{
		new DateConverter().getAsObject(null, null, "no date");
	}
}
