package org.brinorel.qms.topic.exception;

/**
 * Thrown when a topic cannot be mapped or saved.
 */
public class TopicException extends Exception
{
	/**
	 * Thrown, for example, for a model whose name trims to empty.
	 */
	public TopicException(String message)
	{
		super(message);
	}
}
