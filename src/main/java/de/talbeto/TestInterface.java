package de.talbeto;

import java.util.NoSuchElementException;

/**
 * Shares its simple name with de.elnotix.TestInterface, so only the package tells them apart.
 */
public interface TestInterface {
	/**
	 * Declares three unchecked exceptions in its throws clause.
	 */
	public void method_test_a_a() throws NoSuchElementException, ArrayIndexOutOfBoundsException, NullPointerException;
	public int method_test_a_b();
	public Object method_test_a_c();
	public TestInterface method_test_a_d();
}
