/*
 * States of a request; Request stores them by ordinal, so keep their order.
 */
package persistence.jpa.entities;

public enum Status
{
	NEW, ASSIGNED
}
