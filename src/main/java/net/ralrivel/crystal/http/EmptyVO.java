/*
 * A response type that adds no fields to BaseResponseObj.
 */
package net.ralrivel.crystal.http;

public class EmptyVO extends BaseResponseObj {

}
