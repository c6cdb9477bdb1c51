/*
 * Base class for the entity converters. getAsString turns an entity into its id text, and
 * getAsObject parses that text back to a Long and hands it, with a ConverterFactory, to the
 * subclass's getObject. The factory is looked up once through the EL expression
 * #{converterFactory} and then cached in the converter instance. The text "null" stands for a null
 * entity in both directions, so a select option for no value survives the round trip.
 */
package pridaTo.converters;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.validator.ValidatorException;

import pridaTo.managedBeans.ConverterFactory;

import persistence.jpa.entities.CompanyEntity;

public abstract class  EntityConverter  implements Converter {

	private static final String NULL = "null";
	private ConverterFactory convFactory;

	@Override
	public Object getAsObject(FacesContext context, UIComponent component,
			String value) {
		if (NULL.equals(value)){
			return null;
		}
		try{
			Long id= Long.parseLong(value);
			return getObject(getConvFactory(context), id );
		}catch (NumberFormatException e) {
			FacesMessage msg= new FacesMessage(
					new StringBuilder("Value '").append(value).append("' is not long number.").toString(),
					new StringBuilder("Value '").append(value).append("' is not object id (long type).").toString());
			msg.setSeverity(FacesMessage.SEVERITY_FATAL);
			throw new ConverterException( msg);
		}
	}
	
	protected abstract Object getObject(ConverterFactory factory, Long id);

	@Override
	public String getAsString(FacesContext context, UIComponent component,
			Object value) {
		if (value == null){
			return NULL;
		}else if ( value instanceof CompanyEntity){
			return ((CompanyEntity)value).getId().toString();
		}else{
			FacesMessage msg= new FacesMessage(
					new StringBuilder("Object is not instance of ").append(CompanyEntity.class.getName()).append(".").toString(),
					new StringBuilder("Object is not instance of ").append(CompanyEntity.class.getName()).append(".").toString());
			msg.setSeverity(FacesMessage.SEVERITY_FATAL);
			throw new ValidatorException( msg);
		}
	}
	
	public ConverterFactory getConvFactory(FacesContext context){
		// The first call resolves the bean through EL, and later calls on the same converter reuse
		// the stored reference.
		if (convFactory == null){
			ELContext el=context.getELContext();
			ExpressionFactory factory = context.getApplication().getExpressionFactory();
			convFactory =  (ConverterFactory) factory.createValueExpression(el,"#{converterFactory}", ConverterFactory.class).getValue(el);
		}
		return convFactory;
	}

}
