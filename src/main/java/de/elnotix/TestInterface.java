package de.elnotix;

/**
 * Same simple name as de.talbeto.TestInterface but with different method names.
 */
public interface TestInterface {
	public void method_test_b_a();
	public int method_test_b_b();
	public Object method_test_b_c();
	public TestInterface method_test_b_d();
}
