/*
 * Declares a class with no fields, methods or constructors.
 */
package de.lantero.iwg.jbuilder;

public class JBuilderImplementorOT
{
}
