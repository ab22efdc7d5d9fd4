package example;

import es.lantaza.genservercore.data.DataTemplate;

/**
 * The data that a greeting request carries.
 */
public class Person extends DataTemplate {

	private String name;
	private int age;

	public String getName() {
		return name;
	}

	public int getAge() {
		return age;
	}

}
