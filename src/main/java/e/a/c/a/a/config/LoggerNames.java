/*
 * Holds the one logger name that FloodgateClient passes to LoggerFactory.
 */
package e.a.c.a.a.config;

public class LoggerNames {

  public static final String LOGGER_NAME = "com.adobe.cloudtech.fg.clientsdk";
}
