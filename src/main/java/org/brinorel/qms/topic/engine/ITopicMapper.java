package org.brinorel.qms.topic.engine;

import org.brinorel.qms.datamodel.Model;
import org.brinorel.qms.lookup.execeptions.QMSLookupException;
import org.brinorel.qms.topic.exception.TopicException;

/**
 * Saves and loads topic models. Applications contribute their mapper to the extension point
 * org.brinorel.qms.topic.engine.topicMapper.
 */
public interface ITopicMapper
{
	/**
	 * Maps a model to its topic DAO.
	 */
	public Object mapTopicModelToDAO(Model model) throws TopicException;

	/**
	 * Maps a model to its topic DAO and saves it.
	 */
	public void mapTopicModelToDAO(Model model, boolean db) throws TopicException;

	/**
	 * Saves a topic DAO.
	 */
	public void saveTopic(Object topicDAO, boolean db) throws TopicException;

	/**
	 * Maps the saved topic DAO of a model back to a model.
	 */
	public Model mapDAOToTopicModel(Model model) throws QMSLookupException, TopicException;
}
