/*
 * Behaves exactly like ApiMapper_1_1_1, adding or overriding nothing.
 */
package de.melrera.android.octoapp.api.versions;

public class ApiMapper_1_1_0 extends ApiMapper_1_1_1 {

}
