package org.brinorel.qms.topic.engine;

import org.brinorel.qms.datamodel.Model;
import org.brinorel.qms.lookup.execeptions.QMSLookupException;
import org.brinorel.qms.topic.exception.TopicException;

/**
 * Saves and loads topic models; applications contribute theirs to the extension point.
 */
public interface ITopicMapper
{
	Object mapTopicModelToDAO(Model model) throws TopicException;

	/**
	 * The example mapper maps, then passes the DAO and db on to saveTopic.
	 */
	void mapTopicModelToDAO(Model model, boolean db) throws TopicException;

	void saveTopic(Object topicDAO, boolean db) throws TopicException;

	/**
	 * Throws QMSLookupException when nothing is saved under the model's DAO.
	 */
	Model mapDAOToTopicModel(Model model) throws QMSLookupException, TopicException;
}
