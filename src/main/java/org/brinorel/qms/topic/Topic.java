package org.brinorel.qms.topic;

import org.brinorel.qms.datamodel.Model;

/**
 * The model of a topic.
 */
public class Topic extends Model
{
	/**
	 * A Topic is a Model, so mappers can return one from mapDAOToTopicModel.
	 */
	public Topic(String name)
	{
		super(name);
	}
}
