/*
 * Holds a project's name together with a model and a topic, each fixed at construction; the tests
 * pass null for either one, or for both when only the name matters.
 */
package org.brinorel.qms.resource.manager;

import org.brinorel.qms.datamodel.Model;
import org.brinorel.qms.topic.Topic;

/**
 * A project with its resources: its model or its topic.
 */
public class QMSProjectResources
{
	private final String name;
	private final Model model;
	private final Topic topic;

	public QMSProjectResources(String name, Model model, Topic topic)
	{
		this.name = name;
		this.model = model;
		this.topic = topic;
	}

	public String getName()
	{
		return name;
	}

	public Model getModel()
	{
		return model;
	}

	public Topic getTopic()
	{
		return topic;
	}
}
