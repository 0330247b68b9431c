/*
 * Names the four HTTP verbs a request can use.
 */
package comm.cchong.G7Annotation.Network.Http;

public enum G7HttpMethod {
	GET, POST, DELETE, PUT;
}
